// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public interface IAction1<T> {
    void invoke(T p);
}
