package com.daltedor.yixiuge.appdata.entity.socketBean;

import java.io.Serializable;

/**
 * Socket message handed to the battle dialogs as the "bean" argument. No field of it is read
 * in the code.
 */
public class CommonSocketMsg implements Serializable {
}
