package com.daltedor.yixiuge.internal;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Scope of the feature components: a binding marked with it is built once per component instance,
 * and an activity builds its own component.
 */
@Scope
@Retention(RUNTIME)
public @interface PerActivity {}
