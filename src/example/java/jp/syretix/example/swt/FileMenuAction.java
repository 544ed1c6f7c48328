/*
 * File menu action; it only hands the frame to its base.
 */
package jp.syretix.example.swt;

/** メニュー(子のメニューを開くだけ) */
public class FileMenuAction extends ExampleAction {
	
	public FileMenuAction(ExampleFrame frame) {
		super(frame);
	}
	
}
