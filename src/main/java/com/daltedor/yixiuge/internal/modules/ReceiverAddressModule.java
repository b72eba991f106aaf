/*
 * Wires the receiver-address screen for Dagger. A repository built from the application context
 * feeds ReceiverAddressCase, which in turn feeds the presenter. Each binding is @PerActivity, so
 * one activity-scoped component reuses a single instance of each. The executor and post-execution
 * thread are not bound here and must come from elsewhere in the component graph.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.ReceiverAddressDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ReceiverAddressCase;
import com.daltedor.yixiuge.appdomain.repository.ReceiverAddressRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ReceiverAddressModule {
    @PerActivity
    @Provides
    ReceiverAddressCase provideReceiverAddressCase(final ReceiverAddressRepository repository, final ThreadExecutor executor, final PostExecutionThread postExecutionThread) {
        return new ReceiverAddressCase(repository, executor, postExecutionThread);
    }

    @PerActivity
    @Provides
    ReceiverAddressRepository provideReceiverAddressRepository(final Context application) {
        // The cast requires the injected Context to be the Application itself; any other Context
        // subclass throws ClassCastException when the repository is first requested.
        return new ReceiverAddressDataRepository((Application) application);
    }

    @PerActivity
    @Provides
    ReceiverAddressPresenter provideReceiverAddressPresenter(final ReceiverAddressCase useCase) {
        return new ReceiverAddressPresenter(useCase);
    }
}
