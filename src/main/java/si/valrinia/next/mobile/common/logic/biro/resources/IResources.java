package si.valrinia.next.mobile.common.logic.biro.resources;

/**
 * Groups the resource services: ISlike for images and IDocuments for files such as pdf or xls.
 */
public interface IResources {

    // images
    ISlike getSlike();
    // pdf, xls etc
    IDocuments getDocuments();

}
