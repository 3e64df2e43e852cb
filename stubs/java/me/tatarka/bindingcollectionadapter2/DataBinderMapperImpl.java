/* Stand-in for the mapper of me.tatarka.bindingcollectionadapter2 (not served): the project uses none of its layouts. */
package me.tatarka.bindingcollectionadapter2;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
