// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public interface IFunction1<T, R> {
    R invoke(T p);
}
