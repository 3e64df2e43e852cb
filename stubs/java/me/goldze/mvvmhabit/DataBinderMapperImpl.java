/* Stand-in for the mapper of me.goldze.mvvmhabit (not served): the project uses none of its layouts. */
package me.goldze.mvvmhabit;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
