/*
 * Checks game methods against this package's values and helpers. Util's thread limit, platform and
 * VM arguments are compared with NumFlux. Name sanitizing is checked. The composter's empty
 * container is compared with the shared array. End island heights are checked against both the
 * game's method and a plain loop. Givens parameters, 3x3 SVD and seeded Gaussians against the
 * table generator are checked too. Each test builds its own inputs, so the tests need no
 * particular order.
 */
package com.lorsara.num_flux;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.lorsara.num_flux.gen.FastEndIslandHeightGenerator;
import com.lorsara.num_flux.math.FluxMath;
import com.lorsara.num_flux.math.TableGaussianGenerator;
import com.mojang.math.GivensParameters;
import com.mojang.math.MatrixUtil;

import java.lang.reflect.Method;

import net.minecraft.Util;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.levelgen.DensityFunctions;
import net.minecraft.world.level.levelgen.SingleThreadedRandomSource;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;

import org.apache.commons.lang3.tuple.Triple;
import org.joml.Matrix3f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class NumFluxMixinsTest {

    @Test
    void utilAnswersNumFluxValues() {
        // The getters must match NumFlux's constants, which are computed once when NumFlux loads;
        // the VM arguments come as a stream, so they are collected to a list before comparing with
        // JVM_ARGS.
        assertEquals(NumFlux.MAX_THREADS, Util.getMaxThreads());
        assertEquals(NumFlux.PLATFORM, Util.getPlatform());
        assertEquals(NumFlux.JVM_ARGS, Util.getVmArguments().toList());
    }

    @Test
    void sanitizeNameLowerCasesAndReplacesRejectedCharacters() {
        // Upper case is lowered, and each rejected character, here the space and the '!', becomes
        // one '_'.
        assertEquals("hello_world_", Util.sanitizeName("Hello World!", Character::isLetterOrDigit));
    }

    @Test
    void emptyComposterAnswersTheSharedEmptyArray() {
        ComposterBlock.EmptyContainer container = new ComposterBlock.EmptyContainer();
        // assertSame rather than assertEquals: any empty array would be equal, but only the shared
        // FluxMath.ZERO instance passes, and it is checked for two different faces.
        assertSame(FluxMath.ZERO, container.getSlotsForFace(Direction.UP));
        assertSame(FluxMath.ZERO, container.getSlotsForFace(Direction.NORTH));
    }

    /**
     * Calls the game's private static getHeightValue through reflection; setAccessible is needed
     * because it isn't public, and the cast unboxes the Float that invoke returns.
     */
    private static float gameHeight(SimplexNoise noise, int x, int z) throws ReflectiveOperationException {
        Method method = DensityFunctions.EndIslandDensityFunction.class
                .getDeclaredMethod("getHeightValue", SimplexNoise.class, int.class, int.class);
        method.setAccessible(true);
        return (float) method.invoke(null, noise, x, z);
    }

    /** The plain loop over all 25 x 25 cells that the generator must agree with. */
    private static float plainHeight(SimplexNoise noise, int x, int z) {
        // Same start height as the generator: distance from the origin times 8, taken from 100 and
        // clamped to -100..80; at (0, 0) this is 100, clamped to 80.
        float height = Math.max(-100.0F, Math.min(80.0F, 100.0F - (float) Math.sqrt((float) (x * x + z * z)) * 8.0F));
        for (int m = -12; m <= 12; m++) {
            for (int n = -12; n <= 12; n++) {
                // Integer division and remainder round toward zero, so for x = -3 the cell is -1
                // and the offset is -1, the same as in the generator.
                long cellX = x / 2 + m;
                long cellZ = z / 2 + n;
                // Cells within 64 of the origin (squared 4096) never count as islands; every cell
                // is tried with no early exit or size bound, which makes this the reference.
                if (cellX * cellX + cellZ * cellZ > 4096L && noise.getValue(cellX, cellZ) < -0.9) {
                    float size = (Math.abs((float) cellX) * 3439.0F + Math.abs((float) cellZ) * 147.0F) % 13.0F + 9.0F;
                    float dx = x % 2 - m * 2;
                    float dz = z % 2 - n * 2;
                    float island = 100.0F - (float) Math.sqrt(dx * dx + dz * dz) * size;
                    height = Math.max(height, Math.max(-100.0F, Math.min(80.0F, island)));
                }
            }
        }
        return height;
    }

    @Test
    void endIslandHeights() throws ReflectiveOperationException {
        SimplexNoise noise = new SimplexNoise(new SingleThreadedRandomSource(7L));
        // Every cell in reach of these points lies within 64 of the origin, so only the base
        // height counts: 80 at the origin, and 100 - 5 * 8 = 60 at (5, 0).
        assertEquals(80.0F, gameHeight(noise, 0, 0));
        assertEquals(60.0F, gameHeight(noise, 5, 0));

        // Noise that reports an island only at cell (600, 0), so the expected heights can be
        // worked out by hand.
        SimplexNoise oneIsland = new SimplexNoise(new SingleThreadedRandomSource(7L)) {
            @Override
            public double getValue(double x, double y) {
                return x == 600.0 && y == 0.0 ? -1.0 : 0.0;
            }
        };
        // 600 * 3439 = 2063400, which is exact as a float, and 2063400 mod 13 = 1, so size is 10.
        float size = (600.0F * 3439.0F) % 13.0F + 9.0F;
        // At x = 1204 the cell is 602 and the offset 0; the island is at m = -2 with dx = 4,
        // giving 100 - 4 * 10 = 60, above the base height, which clamps to -100.
        assertEquals(100.0F - 4.0F * size, gameHeight(oneIsland, 1204, 0));
        // At x = 1300 the cell is 650, so cell 600 lies 50 cells away, outside the -12..12 reach,
        // and only the clamped base height -100 is left.
        assertEquals(-100.0F, gameHeight(oneIsland, 1300, 0));

        // Steps of 37 and 53 from odd bounds cover negative, positive, odd and even coordinates;
        // the heights must match exactly, not within a tolerance, since skipping islands may not
        // change the result.
        for (int x = -1501; x <= 1501; x += 37) {
            for (int z = -1499; z <= 1499; z += 53) {
                assertEquals(plainHeight(noise, x, z), FastEndIslandHeightGenerator.getHeightValue(noise, x, z), x + "," + z);
            }
        }
    }

    @Test
    void givensParameters() {
        // 3 and 4 have length 5, so sinHalf = 3/5 and cosHalf = 4/5.
        GivensParameters fromLength = GivensParameters.fromUnnormalized(3.0F, 4.0F);
        assertEquals(0.6F, fromLength.sinHalf(), 1.0E-6F);
        assertEquals(0.8F, fromLength.cosHalf(), 1.0E-6F);
        // An input this near zero is expected to give sin 0 and cos 1, the parameters of no
        // rotation.
        assertEquals(new GivensParameters(0.0F, 1.0F), GivensParameters.fromUnnormalized(1.0E-7F, 0.0F));
        // The angle is halved: sin(pi/2) = 1 and cos(pi/2) = 0.
        GivensParameters fromAngle = GivensParameters.fromPositiveAngle((float) Math.PI);
        assertEquals(1.0F, fromAngle.sinHalf(), 1.0E-6F);
        assertEquals(0.0F, fromAngle.cosHalf(), 1.0E-6F);
    }

    private static void assertSvdReconstructs(Matrix3f matrix) {
        // A copy goes in, so the matrix compared below stays as built, whatever the decomposition
        // does to its argument.
        Triple<Quaternionf, Vector3f, Quaternionf> svd = MatrixUtil.svdDecompose(new Matrix3f(matrix));
        // Rebuilds the matrix as left rotation times diagonal scaling times right rotation; each
        // of the nine entries must come within 1e-4.
        Matrix3f product = new Matrix3f().rotation(svd.getLeft())
                .mul(new Matrix3f().scaling(svd.getMiddle()))
                .mul(new Matrix3f().rotation(svd.getRight()));
        for (int column = 0; column < 3; column++) {
            for (int row = 0; row < 3; row++) {
                assertEquals(matrix.get(column, row), product.get(column, row), 1.0E-4F, matrix + " gave " + product);
            }
        }
    }

    @Test
    void svdDecomposeReconstructsTheMatrix() {
        // Covers a rotated, unevenly scaled matrix, a general one, and one whose second column is
        // all zero, so the singular case is tested too.
        assertSvdReconstructs(new Matrix3f().rotation(0.7F, new Vector3f(1.0F, 2.0F, 3.0F).normalize()).scale(2.0F, 3.0F, 0.5F));
        assertSvdReconstructs(new Matrix3f(2.0F, 1.0F, 0.0F, -1.0F, 3.0F, 0.5F, 0.0F, 0.25F, 1.5F));
        assertSvdReconstructs(new Matrix3f(1.0F, 2.0F, -1.0F, 0.0F, 0.0F, 0.0F, 0.5F, 0.0F, 3.0F));
    }

    @Test
    void seededGaussiansComeFromTheTable() {
        // Two sources with the same seed must give the same sequence, and a table generator on a
        // third such source must give each of the same values.
        SingleThreadedRandomSource first = new SingleThreadedRandomSource(99L);
        SingleThreadedRandomSource second = new SingleThreadedRandomSource(99L);
        TableGaussianGenerator table = new TableGaussianGenerator(new SingleThreadedRandomSource(99L));
        double sum = 0.0;
        double sumOfSquares = 0.0;
        for (int i = 0; i < 10_000; i++) {
            double value = first.nextGaussian();
            assertEquals(value, second.nextGaussian());
            assertEquals(value, table.nextGaussian());
            sum += value;
            sumOfSquares += value * value;
        }
        double mean = sum / 10_000;
        assertEquals(0.0, mean, 0.05);
        // Population standard deviation: the square root of the mean square less the squared mean,
        // which must be 1 within 0.05.
        assertEquals(1.0, Math.sqrt(sumOfSquares / 10_000 - mean * mean), 0.05);
    }
}
