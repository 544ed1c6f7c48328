/*
 * Text menu action; it only hands the frame to its base.
 */
package jp.syretix.example.swing;

/** メニュー(子のメニューを開くだけ) */
public class TextMenuAction extends ExampleAction {
    
    public TextMenuAction(final ExampleFrame pFrame) {
        super(pFrame);
    }
}
