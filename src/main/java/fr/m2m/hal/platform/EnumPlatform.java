package fr.m2m.hal.platform;

/**
 * Platform of a sensor card, real or emulated on a PC.
 */
public enum EnumPlatform {
    /**
     * The identification tests read platform id 129 as GEKKO_EMU and reject id 5.
     */
    PC_NO_EMU(false),
    GEKKO(false),
    MANTIS(false),
    SALAMANDER(false),
    PANTHER(false),
    GEKKO_EMU(true),
    MANTIS_EMU(true),
    SALAMANDER_EMU(true),
    PANTHER_EMU(true);

    private final boolean emu;

    private EnumPlatform(boolean emu) {
        this.emu = emu;
    }

    /** Indicates whether the platform is the PC emulation of a card */
    public boolean isEmu() {
        return emu;
    }
}
