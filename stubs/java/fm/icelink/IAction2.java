// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public interface IAction2<T1, T2> {
    void invoke(T1 p1, T2 p2);
}
