// Stand-in for Fabric API's data generation: keeps the packs that an entrypoint creates.
package net.fabricmc.fabric.api.datagen.v1

interface DataGeneratorEntrypoint {
    fun onInitializeDataGenerator(fabricDataGenerator: FabricDataGenerator)
}

class FabricDataGenerator {
    val packs = mutableListOf<Pack>()

    fun createPack(): Pack = Pack().also { packs += it }

    class Pack
}
