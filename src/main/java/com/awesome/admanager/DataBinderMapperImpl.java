/*
 * Binds views inflated from ad_layout: getDataBinder checks the layout id and then the root view's
 * tag before building AdLayoutBindingImpl, and getLayoutId maps that same tag back to the layout
 * id. Every other layout id, any multi-root view and every variable id gives null, and an unknown
 * tag gives 0.
 */
package com.awesome.admanager;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.admanager.ResourceIds;
import app.admanager.databinding.AdLayoutBindingImpl;

/**
 * The ad-manager module's mapper, which the app's mapper names as a dependency: its one layout,
 * ad_layout, is bound by AdLayoutBindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String AD_LAYOUT_TAG = "layout/ad_layout_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != ResourceIds.LayoutRes.ad_layout) {
            return null;
        }
        Object tag = view.getTag();
        if (!AD_LAYOUT_TAG.equals(tag)) {
            // A view of ad_layout whose root carries another tag, or none, throws instead of being
            // bound.
            throw new IllegalArgumentException("The tag for ad_layout is invalid. Received: " + tag);
        }
        return new AdLayoutBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return AD_LAYOUT_TAG.equals(tag) ? ResourceIds.LayoutRes.ad_layout : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
