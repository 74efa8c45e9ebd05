package app.di;

/**
 * Request options whose chained calls return this type.
*/
public final class AppRequestOptions
  extends l3.g_2
{
  /**
   * Passes true as the second argument to F. The result is cast to this type like the other
   * overrides.
   */
  @Override
  public l3.a_2 E(t2.m_2 transformation)
  {
    return (AppRequestOptions) F(transformation, true);
  }


  /**
   * Each override returns the parent's result cast to AppRequestOptions so chained calls keep this
   * type. A parent result of another class would throw ClassCastException.
   */
  @Override
  public l3.a_2 G(boolean flag)
  {
    return (AppRequestOptions) super.G(flag);
  }


  @Override
  public l3.a_2 c(l3.a_2 other)
  {
    return (AppRequestOptions) super.c(other);
  }


  @Override
  public Object clone()
  {
    // clone returns whatever e_5 returns, cast to this type.
    return (AppRequestOptions) super.e_5();
  }


  @Override
  public l3.a_2 d()
  {
    return (AppRequestOptions) super.d();
  }


  @Override
  public l3.a_2 e_5()
  {
    return (AppRequestOptions) super.e_5();
  }


  @Override
  public l3.a_2 g(Class type)
  {
    return (AppRequestOptions) super.g(type);
  }


  @Override
  public l3.a_2 h(v2.l_2 strategy)
  {
    return (AppRequestOptions) super.h(strategy);
  }


  @Override
  public l3.a_2 l(c3.l_2 strategy)
  {
    return (AppRequestOptions) super.l(strategy);
  }


  @Override
  public l3.a_2 m(int value)
  {
    return (AppRequestOptions) super.m(value);
  }


  @Override
  public l3.a_2 o()
  {
    // Sets z on this instance and returns it directly, without calling the parent's o().
    z = true;
    return this;
  }


  @Override
  public l3.a_2 p()
  {
    return (AppRequestOptions) super.p();
  }


  @Override
  public l3.a_2 q()
  {
    return (AppRequestOptions) super.q();
  }


  @Override
  public l3.a_2 r()
  {
    return (AppRequestOptions) super.r();
  }


  @Override
  public l3.a_2 t(int first, int second)
  {
    return (AppRequestOptions) super.t(first, second);
  }


  @Override
  public l3.a_2 u(int value)
  {
    return (AppRequestOptions) super.u(value);
  }


  @Override
  public l3.a_2 v(com.bumptech.glide.g_2 priority)
  {
    return (AppRequestOptions) super.v(priority);
  }


  @Override
  public l3.a_2 x(t2.h_2 option, Object value)
  {
    return (AppRequestOptions) super.x(option, value);
  }


  @Override
  public l3.a_2 y(t2.f_2 key)
  {
    return (AppRequestOptions) super.y(key);
  }


  @Override
  public l3.a_2 z(boolean flag)
  {
    return (AppRequestOptions) super.z(flag);
  }


  /**
   * Behaves like c(other) but is declared to return AppRequestOptions.
   */
  public AppRequestOptions applyOptions(l3.a_2<?> other)
  {
    return (AppRequestOptions) super.c(other);
  }
}
