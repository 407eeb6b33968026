package app.util;

import e.n.e_2;

/**
 * Empty class; it exists only to carry this annotation.
 */
@e_2
public class KeepClass {
}
