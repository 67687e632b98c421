/*
 * Stand-in for the MVPArt library: the note a presenter sends back to its view. obtain fills
 * target and objs; handleMessageToTargetUnrecycle hands the message to target.handleMessage and
 * keeps it usable; recycle clears every field.
 */
package me.jessyan.art.mvp;

public final class Message {
    public int what;
    public Object obj;
    public Object[] objs;
    public IView target;

    public static Message obtain(IView target, Object[] objs) {
        Message m = new Message();
        m.target = target;
        m.objs = objs;
        return m;
    }

    public IView getTarget() {
        return target;
    }

    public void handleMessageToTargetUnrecycle() {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }
        target.handleMessage(this);
    }

    public void recycle() {
        what = 0;
        obj = null;
        objs = null;
        target = null;
    }
}
