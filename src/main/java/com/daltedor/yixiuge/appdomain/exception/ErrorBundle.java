/*
 * Contract pairing an Exception with a readable error message string.
 */
package com.daltedor.yixiuge.appdomain.exception;

/**
 * 错误对象包装器
 */
public interface ErrorBundle {
  Exception getException();

  String getErrorMessage();
}
