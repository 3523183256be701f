// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public interface IActionDelegate1<T> extends IAction1<T> {
    String getId();
}
