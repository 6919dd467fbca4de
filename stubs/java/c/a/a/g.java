// Stand-in for a third-party dialog library: the callback of one button of c.a.a.a_2.
package c.a.a;

public interface g {
    void a();
}
