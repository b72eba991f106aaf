package com.daltedor.yixiuge.navigation;

import android.content.Context;
import android.content.Intent;

import com.daltedor.yixiuge.bean.ApkUpdateBean;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.PublishActivity;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * Class used to navigate through the application.
 */
public class Navigator {

  @Inject
  public Navigator() {
    //empty
  }

  /**
   * Goes to the MainActivity screen.
   *
   * @param context A Context needed to open the destiny activity.
   */
  public void navigateToMainActivity(Context context, Serializable serializable) {
    // A null context is ignored rather than throwing, so callers need not check it.
    if (context != null) {
      // The serializable is passed unchanged into MainActivity's calling intent.
      Intent intent = MainActivity.getCallingIntent(context, serializable);
      context.startActivity(intent);
    }
  }

  /**
   * Does nothing.
   */
  public void navigateToUpdateActivity(Context context, ApkUpdateBean updateBean) {
  }

  /**
   * Goes to the PublishActivity screen.
   *
   * @param context A Context needed to open the destiny activity.
   */
  public void navigateToPublishActivity(Context context ,String homeWorkTitle,long workId) {
    // With a null context nothing starts. The title and work id travel in PublishActivity's
    // calling intent.
    if (context != null) {
      Intent intent = PublishActivity.getCallingIntent(context,homeWorkTitle,workId);
      context.startActivity(intent);
    }
  }


}
