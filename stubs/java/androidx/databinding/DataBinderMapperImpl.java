/*
 * Stands in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler
 * generates for each app (no artifact has it). DataBindingUtil creates it as its mapper; it merges
 * the app's own com.torbevik.DataBinderMapperImpl, whose dependencies bring in the adapters' and
 * the SDK's mappers.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torbevik.DataBinderMapperImpl());
    }
}
