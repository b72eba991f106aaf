/*
 * Dagger-style factory for BaseModelDataMapper: create() hands out the single enum constant, and
 * each get() builds a new mapper.
 */
package com.daltedor.yixiuge.mapper;

import dagger.internal.Factory;

/**
 * BaseModelDataMapper 的工厂
 *
 */
public enum BaseModelDataMapper_Factory implements Factory<BaseModelDataMapper> {
    INSTANCE;

    @Override public BaseModelDataMapper get() {
        return new BaseModelDataMapper();
    }

    public static Factory<BaseModelDataMapper> create() {
        return INSTANCE;
    }
}
