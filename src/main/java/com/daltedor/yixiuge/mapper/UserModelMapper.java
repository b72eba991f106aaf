/*
 * Empty mapper that Dagger can build through its injectable no-argument constructor.
 */
package com.daltedor.yixiuge.mapper;

import com.daltedor.yixiuge.internal.PerActivity;

import javax.inject.Inject;

@PerActivity
public class UserModelMapper {

  @Inject
  public UserModelMapper() {}

}
