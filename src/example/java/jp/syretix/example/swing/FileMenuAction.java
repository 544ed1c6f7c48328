/*
 * File menu action; it only hands the frame to its base.
 */
package jp.syretix.example.swing;

/** メニュー(子のメニューを開くだけ) */
public class FileMenuAction extends ExampleAction {
    
    public FileMenuAction(final ExampleFrame pFrame) {
        super(pFrame);
    }
}
