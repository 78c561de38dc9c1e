// Stand-in for the carrier's application wrapper, part of a billing service not rebuilt here:
// a plain Application.
package com.unicom.shield;

import android.app.Application;

public class UnicomApplicationWrapper extends Application {
}
