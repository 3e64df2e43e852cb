package androidx.databinding;

/**
 * The app's merged mapper, which the Android build would generate: DataBindingUtil asks it for every
 * binding, and it hands on to the ttwd mapper and the libraries' mappers that it names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.raldador.ttwd.DataBinderMapperImpl());
    }
}
