/*
 * Routes every layout lookup DataBindingUtil makes to the app's own mapper, which is registered
 * once when this mapper is built.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. The data-binding compiler writes it in each app;
 * here it hands the app's layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new net.zalrenor.app.DataBinderMapperImpl());
  }
}
