/* Stand-in for the data-binding adapters' mapper (not served): that library holds no layouts. */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
