// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public interface IFunctionDelegate1<T, R> extends IFunction1<T, R> {
    String getId();
}
