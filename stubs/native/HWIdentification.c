/*
 * Stand-in for the native HWIdentification.dll and the card's EEPROM that it reads, neither of which is here.
 *
 * The "EEPROM" is a text file named by the environment variable HWID_EEPROM, one entry a line:
 *   <category> <value>                                       for a revision,
 *   <category> <year> <month> <day> <hour> <minute> <second> for a date,
 * with the categories of IHwIdentificationC (10 platform, 60 MUX US, 1001 calibration date...).
 */
#include <stdio.h>
#include <stdlib.h>

#define MAX_ENTRIES 64

typedef int BOOL;

typedef struct {
    unsigned short wYear, wMonth, wDayOfWeek, wDay, wHour, wMinute, wSecond, wMilliseconds;
} SYSTEMTIME;

typedef struct {
    int category;
    int count;
    int values[6];
} Entry;

typedef struct {
    int count;
    Entry entries[MAX_ENTRIES];
} HWIdData;

BOOL HWId_Initialize(void) {
    return getenv("HWID_EEPROM") != NULL;
}

void HWId_Terminate(void) {
}

void *HWId_CreateHWIdData(void) {
    return calloc(1, sizeof(HWIdData));
}

void HWId_DeleteHwIdData(void *data) {
    free(data);
}

BOOL HWId_ReadHWIdData(void *data) {
    HWIdData *hwIdData = data;
    const char *path = getenv("HWID_EEPROM");
    FILE *file = path != NULL ? fopen(path, "r") : NULL;
    char line[256];
    if (file == NULL) {
        return 0;
    }
    hwIdData->count = 0;
    while (hwIdData->count < MAX_ENTRIES && fgets(line, sizeof(line), file) != NULL) {
        Entry *entry = &hwIdData->entries[hwIdData->count];
        int *v = entry->values;
        int n = sscanf(line, "%d %d %d %d %d %d %d", &entry->category, &v[0], &v[1], &v[2], &v[3], &v[4], &v[5]);
        if (n >= 2) {
            entry->count = n - 1;
            hwIdData->count++;
        }
    }
    fclose(file);
    return 1;
}

static const Entry *find(const HWIdData *hwIdData, int category, int count) {
    for (int i = 0; i < hwIdData->count; i++) {
        if (hwIdData->entries[i].category == category && hwIdData->entries[i].count == count) {
            return &hwIdData->entries[i];
        }
    }
    return NULL;
}

BOOL HWId_GetRevisionOf(void *data, int category, int *revision) {
    const Entry *entry = find(data, category, 1);
    if (entry == NULL) {
        return 0;
    }
    *revision = entry->values[0];
    return 1;
}

BOOL HWId_GetDateOf(void *data, int category, SYSTEMTIME *time) {
    const Entry *entry = find(data, category, 6);
    if (entry == NULL) {
        return 0;
    }
    const int *v = entry->values;
    *time = (SYSTEMTIME) { v[0], v[1], 0, v[2], v[3], v[4], v[5], 0 };
    return 1;
}
