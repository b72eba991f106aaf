/*
 * Declares the Dagger bindings for sharing. A repository built from the application context feeds
 * ShareDataCase, and ShareDataPresenter is built from that case. All three bindings are
 * @PerActivity, so one activity-scoped component shares a single instance of each. The executor
 * types must be provided elsewhere.
 */
package com.daltedor.yixiuge.internal.modules;

import android.app.Application;
import android.content.Context;

import com.daltedor.yixiuge.appdata.repository.ShareDataRepository;
import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ShareDataCase;
import com.daltedor.yixiuge.appdomain.repository.ShareRepository;
import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ShareDataModule {

    @PerActivity
    @Provides
    ShareDataCase provideShareDataCase(final ShareRepository noteRepository, final ThreadExecutor executor, final PostExecutionThread postExecutionThread) {
        return new ShareDataCase(noteRepository, executor, postExecutionThread);
    }

    @PerActivity
    @Provides
    ShareRepository provideShareRepository(final Context applation) {
        // Casting requires the bound Context to be the Application itself; any other Context
        // raises ClassCastException.
        return new ShareDataRepository((Application) applation);
    }

    @PerActivity
    @Provides
    ShareDataPresenter provideSharePresenter(final ShareDataCase shareDataCase) {
        return new ShareDataPresenter(shareDataCase);
    }
}
