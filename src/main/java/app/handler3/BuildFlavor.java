/*
 * Three build flavors, each holding its lowercase name, read with getFlavor.
 */
package app.handler3;

public enum BuildFlavor {

    DEVELOP("develop"),
    STAGING("staging"),
    PRODUCTION("production");


    private String flavor;

    BuildFlavor(String flavor) { this.flavor = flavor; }
    public String getFlavor() { return flavor; }

}
