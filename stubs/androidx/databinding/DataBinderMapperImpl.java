/*
 * Stand-in for the merged mapper that the data binding compiler generates into an app: it registers the
 * app module's mapper, com.selrilix.anyenglish.DataBinderMapperImpl, whose dependencies come with it.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.selrilix.anyenglish");
    }
}
