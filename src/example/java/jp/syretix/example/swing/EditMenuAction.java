/*
 * Edit menu action; it only hands the frame to its base.
 */
package jp.syretix.example.swing;

/** メニュー(子のメニューを開くだけ) */
public class EditMenuAction extends ExampleAction {
    
    public EditMenuAction(final ExampleFrame pFrame) {
        super(pFrame);
    }
}
