/*
 * Supplies RegisterDataMapper instances for Dagger. Each get call constructs a new mapper and runs
 * members injection on it before handing it out.
 */
package com.daltedor.yixiuge.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RegisterDataMapper_Factory implements Factory<RegisterDataMapper> {
  private final MembersInjector<RegisterDataMapper> membersInjector;

  public RegisterDataMapper_Factory(MembersInjector<RegisterDataMapper> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public RegisterDataMapper get() {
    RegisterDataMapper instance = new RegisterDataMapper();
    // Injection has to run before the instance is returned, so any injected members are set before
    // first use.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterDataMapper> create(
      MembersInjector<RegisterDataMapper> membersInjector) {
    return new RegisterDataMapper_Factory(membersInjector);
  }
}
