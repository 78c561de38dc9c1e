/*
 * Uses UnicomApplicationWrapper unchanged as the application class.
 */
package com.cynelio.xdkymtfc;

import com.unicom.shield.UnicomApplicationWrapper;

public class MainApplication extends UnicomApplicationWrapper {
}
