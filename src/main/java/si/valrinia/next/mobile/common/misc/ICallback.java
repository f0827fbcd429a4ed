package si.valrinia.next.mobile.common.misc;

//Common base interface for Json and Stream callback interfaces.
public interface ICallback
{
}
