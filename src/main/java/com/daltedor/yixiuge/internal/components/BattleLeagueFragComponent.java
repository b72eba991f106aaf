package com.daltedor.yixiuge.internal.components;

import com.daltedor.yixiuge.internal.PerActivity;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.view.fragment.ChangeTeamDialogFragment;

import dagger.Component;

/**
 * Asked for by ChangeTeamDialogFragment through its host's HasComponent. The dialog has no
 * injected fields.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class
        })
public interface BattleLeagueFragComponent {
    void inject(ChangeTeamDialogFragment changeTeamDialogFragment);
}
