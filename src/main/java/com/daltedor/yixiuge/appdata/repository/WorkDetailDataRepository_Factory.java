/*
 * Supplies WorkDetailDataRepository instances for injection. Each get() asks the Application
 * provider for an Application and constructs a new repository from it, and the static create()
 * wraps a given provider in this factory.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkDetailDataRepository_Factory implements Factory<WorkDetailDataRepository> {
    private final Provider<Application> applicationProvider;

    public WorkDetailDataRepository_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public WorkDetailDataRepository get() {
        // Builds a new repository on every call; whether the Application is the same each time
        // depends on the provider.
        return new WorkDetailDataRepository(applicationProvider.get());
    }

    public static Factory<WorkDetailDataRepository> create(Provider<Application> applicationProvider) {
        return new WorkDetailDataRepository_Factory(applicationProvider);
    }
}
