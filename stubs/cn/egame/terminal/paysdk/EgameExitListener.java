// Stand-in for the carrier pay SDK's exit-dialog callback (a billing service, not rebuilt here).
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
    void exit();

    void cancel();
}
