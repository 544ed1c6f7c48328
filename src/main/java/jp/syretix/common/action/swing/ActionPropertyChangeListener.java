/*
 * Keeps a Swing component in step with an action by copying changed action properties onto it. The
 * component is held only weakly, so a collected component's reference lands on a queue that all
 * instances share. Each call to setTarget drains that queue and unregisters the listeners whose
 * components are gone. propertyChange handles "enabled" and "selected" itself and copies any other
 * property by reflection, from the action's getter to the component's setter.
 */
package jp.syretix.common.action.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

 /** アクションのプロパティチェンジリスナ */
public class ActionPropertyChangeListener implements PropertyChangeListener {
	/**
	 * Created lazily on the first setTarget and shared by every instance.
	 */
	private static ReferenceQueue FQueue = null;
	private WeakReference FTarget = null;
	private IAction FAction = null;
	
	/** コンストラクタ
	 * @param target ターゲット
	 * @param action アクション */
	ActionPropertyChangeListener(JComponent target, IAction action) {
		this.setTarget(target);
		this.FAction = action;
	}
	
	/** ターゲットを設定する
	 * @param target ターゲット */
	public void setTarget(JComponent target) {
		OwnedWeakReference ref;
		ActionPropertyChangeListener listner;
		IAction action;
		if (FQueue == null) {
			FQueue = new ReferenceQueue<JComponent>();
		}
		// Each queued reference belongs to a listener whose component was collected, so that
		// listener is detached from its action.
		while ((ref = (OwnedWeakReference)FQueue.poll()) != null) {
			listner = ((ActionPropertyChangeListener)ref.getOwner());
			action = listner.getAction();
			if (action != null) {
				action.removePropertyChangeListener(listner);
			}
		}
		// The owner is this listener, so a later drain can find it once the component is
		// collected.
		this.FTarget = new OwnedWeakReference(target, FQueue, this);
	}
	
	/** @return ターゲット */
	public JComponent getTarget() {
		return (JComponent)this.FTarget.get();
	}
	
	/** @return アクション */
	public IAction getAction() {
		return this.FAction;
	}
	
	public void propertyChange(PropertyChangeEvent event) {
		JComponent target = this.getTarget();
		IAction action = (IAction)event.getSource();
		// The component is gone, so the listener detaches itself.
		if (target == null) {
			action.removePropertyChangeListener(this);
		} else {
			String property = event.getPropertyName();
			if (event.getPropertyName().equals("enabled")) {
				target.setEnabled(action.isEnabled());
			} else if (event.getPropertyName().equals("selected") && target instanceof AbstractButton) {
				((AbstractButton)target).setSelected(action.isSelected());
				// The image shown follows the toggle: the selected icon while selected, the icon
				// otherwise. The action stops listening meanwhile, so that image does not become
				// the action's own icon.
				target.removePropertyChangeListener(action);
				((AbstractButton)target).setIcon(action.isSelected() ? action.getSelectedIcon() : action.getIcon());
				target.addPropertyChangeListener(action);
			} else {
				try {
					Method[] methods = event.getSource().getClass().getMethods();
					for (int i=0; i<methods.length; i++) {
						// Matches a no-argument "is" or "get" getter regardless of case, so
						// property "tooltiptext" matches getToolTipText.
						if ((methods[i].getParameterTypes().length == 0) && ((methods[i].getName().toLowerCase().equals("is" + property.toLowerCase())) || (methods[i].getName().toLowerCase().equals("get" + property.toLowerCase())))) {
							int offset = 0;
							if (methods[i].getName().startsWith("get")) {
								offset = 3;
							} else if (methods[i].getName().startsWith("is")) {
								offset = 2;
							}
							if (offset != 0) {
								// The setter name is the getter name minus its prefix, taking the
								// getter's return type, so getToolTipText maps to
								// setToolTipText(String). A missing setter throws, which the catch
								// below ignores, ending the loop.
								Method method = target.getClass().getMethod("set" + methods[i].getName().substring(offset), methods[i].getReturnType());
								if (method != null) {
									method.invoke(target, methods[i].invoke(action));
								}
							}
						}
					}
				} catch (Exception e) {
					// 無視
				}
			}
		}
	}
	
	/**
	 * A weak reference that also carries the listener it belongs to.
	 */
	private static class OwnedWeakReference<T> extends WeakReference {
		private Object owner;
		
		/** コンストラクタ
		 * @param referent 参照元
		 * @param queue キュー
		 * @param owner オーナー */
		OwnedWeakReference(T referent, ReferenceQueue<T> queue, Object owner) {
			super(referent, queue);
			this.owner = owner;
		}
		
		/** @return オーナー */
		public Object getOwner() {
			return this.owner;
		}
		
	}
	
}
