package com.prirovik.common.log;

import com.prirovik.zenutilis.Logger;

/**
 * A debug log of the app: the libraries' {@link Logger}.
 */
public class DebugLog extends Logger {
}
