/*
 * Empty class carrying only the data-binding BindingBuildInfo annotation.
 */
package app.util;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class KeepClass {
}
