package jp.syretix.common.action.swt;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.EventObject;
import java.util.Iterator;

import jp.syretix.common.action.ActionEvent;
import jp.syretix.common.collection.WeakVector;

import org.eclipse.swt.events.ArmEvent;
import org.eclipse.swt.events.ArmListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Widget;

/** アクション */
public abstract class AbstractAction extends jp.syretix.common.action.AbstractAction implements IAction, ArmListener, MouseMoveListener {
	/** プロパティ:アイコン変更 */
	public static final String CHANGED_PROPERTY_ICON = "icon";
	/** プロパティ:選択アイコン変更 */
	public static final String CHANGED_PROPERTY_SELECTED_ICON = "selectedIcon";
	/**
	 * Widgets bound through set(Widget) are held weakly. Iteration can therefore yield null, which
	 * firePropertyChange skips.
	 */
	private WeakVector FCompoments = new WeakVector();
	/** 選択用アイコン */
	final static ImageData ICON_SELECTED = new ImageData(AbstractAction.class.getResourceAsStream("/" + AbstractAction.class.getPackage().getName().replace('.', '/') + "/check.png"));
	
	/** 初期化 */
	public void init() {
		super.init();
		ImageData icon = null;
		try {
			// The path is the class path plus the resource value for "icon", defaulting to ".png".
			// Class a.b.Open then gives "/a/b/Open.png". A missing resource is ignored and the
			// icon stays unset. The stream is closed once read.
			InputStream in = this.getClass().getResourceAsStream(("/" + this.getClass().getName().replace('.', '/')) + this.getResource(CHANGED_PROPERTY_ICON, ".png"));
			try {
				icon = new ImageData(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// 無視
		}
		if (icon != null) {
			this.set(CHANGED_PROPERTY_ICON, icon);
		}
		// The selected icon is always reset to the shared check image, even when an icon was
		// found.
		this.set(CHANGED_PROPERTY_SELECTED_ICON, AbstractAction.ICON_SELECTED);
	}
	
	/** @return コンポーネント */
	protected WeakVector getCompoments() {
		return this.FCompoments;
	}
	
	public jp.syretix.common.action.IAction getAction(Class clazz) {
		return this.getActionFrame() != null ? this.getActionFrame().getAction(clazz) : null;
	}
	
	/** オブジェクトを取得する
	 * @param key キー
	 * @param defaultValue デフォルト値
	 * @return オブジェクト */
	protected ImageData get(String key, ImageData defaultValue) {
		// A missing key returns the default, and a value of another type does too, through the
		// caught cast failure.
		if (!this.getValues().containsKey(key)) {
			return defaultValue;
		}
		try {
			return (ImageData)this.get(key);
		} catch (Exception e) {
			// 無視
		}
		return defaultValue;
	}
	
	/** アイコンを設定する
	 * @param icon アイコン */
	public void setIcon(ImageData icon) {
		this.set(CHANGED_PROPERTY_ICON, icon);
	}
	
	/** @return アイコン */
	public ImageData getIcon() {
		return this.get(CHANGED_PROPERTY_ICON, (ImageData)null);
	}
	
	/** 選択アイコンを設定する
	 * @param selectedIcon アイコン */
	public void setSelectedIcon(ImageData selectedIcon) {
		this.set(CHANGED_PROPERTY_SELECTED_ICON, selectedIcon);
	}
	
	/** @return 選択アイコン */
	public ImageData getSelectedIcon() {
		return this.get(CHANGED_PROPERTY_SELECTED_ICON, (ImageData)null);
	}
	
	protected void firePropertyChange(String property, Object oldValue, Object newValue) {
		// Equal values, or two nulls, are not pushed to widgets. A change to or from null is
		// pushed.
		if (((oldValue == null) && (newValue == null)) || ((oldValue != null) && (newValue != null) && oldValue.equals(newValue))) {
			return;
		}
		for (Iterator iterator = this.getCompoments().iterator(); iterator.hasNext();) {
			Widget component = (Widget)iterator.next();
			if (component != null) {
				// Every bound widget is updated directly through set(Widget, String, Object), not
				// through listeners.
				this.set(component, property, newValue);
			}
		}
	}
	
	/** @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent) */
	public void widgetDefaultSelected(SelectionEvent event) {
		// Default selection runs the same action as a normal selection.
		this.widgetSelected(event);
	}
	
	/** @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent) */
	public void widgetSelected(SelectionEvent event) {
		this.actionPerformed(new ActionEvent(event), null);
	}
	
	/** @see org.eclipse.swt.events.MouseMoveListener#mouseMove(org.eclipse.swt.events.MouseEvent) */
	public void mouseMove(MouseEvent event) {
		this.showHelpText();
	}
	
	/** @see org.eclipse.swt.events.ArmListener#widgetArmed(org.eclipse.swt.events.ArmEvent) */
	public void widgetArmed(ArmEvent event) {
		this.showHelpText();
	}
	
	/** アクションを呼び出す
	 * @param value 引数 */
	public void actionPerformed(Object value) {
		this.actionPerformed(new ActionEvent(new EventObject(this)), value);
	}
	
	public void set(Widget component) {
		this.set(component, true);
	}
	
	/**
	 * The toolbar style is read from widget data "toolbar.style"; a missing or non-Integer value
	 * counts as STYLE_ICON_TEXT. STYLE_ICON blanks the text, and STYLE_TEXT drops the image.
	 */
	public void set(Widget component, boolean isMnemonic) {
		// ツールバーの表示スタイル
		int style = ActionToolBar.STYLE_ICON_TEXT;
		try {
			style = ((Integer)component.getData("toolbar.style")).intValue();
		} catch (Exception e) {
			// 無視
		}
		// The widget is registered before it is wired, so later property changes reach it.
		this.getCompoments().add(component);
		this.setMethod(component, "addSelectionListener", SelectionListener.class, this);
		this.setMethod(component, "addMouseMoveListener", MouseMoveListener.class, this);
		this.setMethod(component, "addArmListener", ArmListener.class, this);
		// The image made for the widget last is disposed with the widget.
		component.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event) {
				Image image = (Image)getMethodValue(getMethod(event.widget, "getImage"), event.widget);
				if (image != null) {
					image.dispose();
				}
			}
		});
		if (style != ActionToolBar.STYLE_ICON) {
			// With a mnemonic, text "Open" and mnemonic 'O' become "Open(&O)".
			this.setMethod(component, "setText", String.class, this.getText() + (isMnemonic ? "(&" + (char)this.getMnemonic() + ')' : ""));
		} else {
			this.setMethod(component, "setText", String.class, "");
		}
		this.set(component, "tooltiptext", this.getToolTipText());
		this.set(component, "enabled", Boolean.valueOf(this.isEnabled()));
		// Passing the icon property refreshes both the selection state and the image.
		this.set(component, CHANGED_PROPERTY_ICON, null);
	}
	
	protected void set(Widget component, String name, Object value) {
		// ツールバーの表示スタイル
		int style = ActionToolBar.STYLE_ICON_TEXT;
		try {
			style = ((Integer)component.getData("toolbar.style")).intValue();
		} catch (Exception e) {
			// 無視
		}

		if (name.equals("text")) {
			if (style != ActionToolBar.STYLE_ICON) {
				String text = (String)getMethodValue(this.getMethod(component, "getText"), component);
				// The mnemonic suffix is kept only when the widget's current text already contains
				// '&', that is, when it was bound with isMnemonic true.
				if ((text != null) && (text.indexOf('&') != -1)) {
					this.setMethod(component, "setText", String.class, this.getText() + "(&" + (char)this.getMnemonic() + ')');
				} else {
					this.setMethod(component, "setText", String.class, this.getText());
				}
			} else {
				this.setMethod(component, "setText", String.class, "");
			}
		} else if (name.equals("tooltiptext")) {
			this.setMethod(component, "setToolTipText", String.class, value);
		} else if (name.equals("enabled")) {
			this.setMethod(component, "setEnabled", boolean.class, value);
		} else if (name.equals("selected") || name.equals(CHANGED_PROPERTY_ICON) || name.equals(CHANGED_PROPERTY_SELECTED_ICON)) {
			// "selected", "icon" and "selectedIcon" all refresh the selection flag and the image
			// together. A selected widget shows the selected icon, otherwise the icon. The image made
			// before is disposed once the widget shows another one.
			Method getImage = this.getMethod(component, "getImage");
			Image image = (Image)getMethodValue(getImage, component);
			this.setMethod(component, "setSelection", boolean.class, Boolean.valueOf(this.isSelected()));
			if (style != ActionToolBar.STYLE_TEXT) {
				if (this.isSelected()) {
					Method method = this.getMethod(component, "setImage", Image.class);
					if (method != null) {
						try {
							// A null icon makes getTransparencyMask throw. The exception is caught
							// and the widget's image is left as it was.
							this.setMethod(method, component, new Image(component.getDisplay(), this.getSelectedIcon(), this.getSelectedIcon().getTransparencyMask()));
						} catch (Exception e) {
							// 無視
						}
					}
				} else {
					Method method = this.getMethod(component, "setImage", Image.class);
					if (method != null) {
						try {
							this.setMethod(method, component, new Image(component.getDisplay(), this.getIcon(), this.getIcon().getTransparencyMask()));
						} catch (Exception e) {
							// 無視
						}
					}
				}
			} else {
					Method method = this.getMethod(component, "setImage", Image.class);
				if (method != null) {
					try {
						// STYLE_TEXT clears the image instead.
						this.setMethod(method, component, null);
					} catch (Exception e) {
						// 無視
					}
				}
			}
			if ((image != null) && (image != getMethodValue(getImage, component))) {
				image.dispose();
			}
		}
	}
	
}
