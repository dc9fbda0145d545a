package com.jallavo.android.data.cache;

import java.util.List;

/**
 * @brief 筛选
 */
public interface XFilter<T>
{
    /**
     * 将输入容器原始数据进行筛选
     * @param rawCache 筛选前原始
     * @return 筛选后的缓存
     */
    public List<T> doFilter(List<T> rawCache);

    /**
     * 将输入对象进行筛选
     * @param rawItem 筛选前原始
     * @return 筛选后的对象
     */
    public T doFilter(T rawItem);
}
