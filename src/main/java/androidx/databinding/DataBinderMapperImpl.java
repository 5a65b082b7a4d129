package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name; it hands every lookup to the app's mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new pl.talratia.history.DataBinderMapperImpl());
    }
}
