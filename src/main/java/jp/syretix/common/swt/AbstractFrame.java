package jp.syretix.common.swt;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/** フレーム(シェルを持つ) */
public abstract class AbstractFrame {
	private final Shell FShell;
	
	/** コンストラクタ */
	public AbstractFrame() {
		FShell = new Shell();
	}
	
	/** コンストラクタ
	 * @param flag フラグ */
	public AbstractFrame(int flag) {
		FShell = new Shell(flag);
	}
	
	/** コンストラクタ
	 * @param display ディスプレイ */
	public AbstractFrame(Display display) {
		FShell = new Shell(display);
	}
	
	/** コンストラクタ
	 * @param display ディスプレイ
	 * @param flag フラグ */
	public AbstractFrame(Display display, int flag) {
		FShell = new Shell(display, flag);
	}
	
	/** コンストラクタ
	 * @param parent 親シェル */
	public AbstractFrame(Shell parent) {
		FShell = new Shell(parent);
	}
	
	/** コンストラクタ
	 * @param parent 親シェル
	 * @param flag フラグ */
	public AbstractFrame(Shell parent, int flag) {
		FShell = new Shell(parent, flag);
	}
	
	/** @return シェル */
	public Shell getShell() {
		return FShell;
	}
	
}
