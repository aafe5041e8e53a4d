/*
 * Package-private constructor; the one mapper registered here is the entry point from which every
 * other mapper is reached.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads; the app mapper brings the library and base adapter mappers
 * through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prinonia.android.DataBinderMapperImpl());
  }
}
