/*
 * Edit menu action; it only hands the frame to its base.
 */
package jp.syretix.example.swt;

/** メニュー(子のメニューを開くだけ) */
public class EditMenuAction extends ExampleAction {
	
	public EditMenuAction(ExampleFrame frame) {
		super(frame);
	}
	
}
