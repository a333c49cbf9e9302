package com.ixvavan.yjsb.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 自定义ViewHolder
 *
 * @param <T>
 */
public abstract class BaseViewHolder<T> {

    protected View layout;
    /**
     * 扩展参数
     */
    protected Object[] objects;

    /**
     * objects stays null with this constructor.
     */
    public BaseViewHolder(View layout) {
        this.layout = layout;
    }

    /**
     * @param layout
     * @param objects 扩展参数
     */
    public BaseViewHolder(View layout, Object... objects) {
        this(layout);
        this.objects = objects;
    }


    /**
     * getLayoutRes() runs during base construction, before subclass fields are set, so an override
     * must not depend on them. The default is 0.
     */
    public BaseViewHolder(LayoutInflater inflater) {
        layout = inflater.inflate(getLayoutRes(), null);
    }

    public BaseViewHolder(LayoutInflater inflater, Object... objects) {
        this(inflater);
        this.objects = objects;
    }

    public int getLayoutRes() {
        return 0;
    }

    /**
     * 获取子控件（item根布局中）
     *
     * @param id
     * @param <O>
     * @return
     */
    public <O extends View> O get(int id) {
        // This is an unchecked cast, so a wrong target type fails at the caller's assignment. A
        // missing id yields null.
        return layout.findViewById(id);
    }

    /**
     * 获取布局
     *
     * @return
     */
    public View getLayout() {
        return layout;
    }

    /**
     * 获取当前布局上下文
     *
     * @return
     */
    public Context getContext() {
        return layout.getContext();
    }


    /**
     * 更新
     *
     * @param entity   父集
     * @param position 索引
     * @param count    总数
     */
    public abstract void update(T entity, int position, int count);
}
