/*
 * Supplies UserInfoDataRepository instances for injection. Each get() asks the Application
 * provider for an Application and constructs a new repository around it, and the static create()
 * wraps a provider in this factory.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoDataRepository_Factory implements Factory<UserInfoDataRepository> {
    private final Provider<Application> applicationProvider;

    public UserInfoDataRepository_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public UserInfoDataRepository get() {
        // Builds a new repository on every call; whether the Application is the same each time
        // depends on the provider.
        return new UserInfoDataRepository(applicationProvider.get());
    }

    public static Factory<UserInfoDataRepository> create(Provider<Application> applicationProvider) {
        return new UserInfoDataRepository_Factory(applicationProvider);
    }
}
