// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public interface IAction3<T1, T2, T3> {
    void invoke(T1 p1, T2 p2, T3 p3);
}
