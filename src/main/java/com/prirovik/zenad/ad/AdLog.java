package com.prirovik.zenad.ad;

import com.prirovik.zenutilis.Logger;

/**
 * The ad library's debug log: the libraries' {@link Logger}.
 */
class AdLog extends Logger {
}
